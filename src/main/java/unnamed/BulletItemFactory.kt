package unnamed

  class BulletItemFactory : RenderNodeFactory() {

    override fun create(configuration: RequestData, props: CacheHolder): Any {
      val listStyle = TextKeys.ListStyleKey.require(props)
      val theme = configuration.theme()
      // Any style other than BULLET renders as numbered; a prefix of 3 gives "3. ".
      return if (TextKeys.ListStyle.BULLET == listStyle) {
        BulletSpan(theme, TextKeys.ListLevelKey.require(props))
      } else {
        NumberListSpan(theme, "${TextKeys.ListPrefixKey.require(props)}. ")
      }
    }
  }
