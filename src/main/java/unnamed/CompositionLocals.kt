/*
 * Declares default values for the composition locals and a composable that binds them all to
 * services held by an AndroidComposeView plus a supplied UriHandler. provideCommonLocals runs
 * inside a restart group. It works out which arguments changed and skips when it can; otherwise it
 * wraps content in a CompositionLocalProvider with 19 bindings. It then registers
 * CommonLocalsRestart so recomposition can call it again. Each default either yields null, for
 * optional services, or throws through errorLocalNotPresent when read with no provider in scope.
 */
package unnamed

/** Contains the default values used by the composition locals provided by the [AndroidComposeView]. */
object CompositionLocals {

  @JvmStatic
  fun provideCommonLocals(
    owner: AndroidComposeView,
    uriHandler: UriHandler,
    content: ComposableContent,
    composer: Composer,
    changed: Int
  ) {
    val restartComposer = composer.startRestartGroup(874662829)
    // Marks each parameter as changed (4, 32, 256) or unchanged (2, 16, 128).
    val dirty = (if (restartComposer.changed(owner)) 4 else 2) or changed or
      (if (restartComposer.changed(uriHandler)) 32 else 16) or
      (if (restartComposer.changedInstance(content)) 256 else 128)
    // The mask 0x93 keeps bit 0 of changed plus the "unchanged" bit of each parameter, so skipping
    // needs all three unchanged and bit 0 clear. Example: nothing changed and changed = 0 gives
    // 2|16|128 = 146, which matches; a new owner gives 4|16|128 = 148, masked to 144, so the body
    // runs.
    if ((dirty and 0x93) == 146 && restartComposer.isSkipping()) {
      restartComposer.skipToGroupEnd()
    } else {
      // The last argument moves content's flag from bits 7–8 down to bits 4–5 and adds 8. For
      // unchanged content, 128 shr 3 = 16, giving 24.
      CompositionLocalProvider(
        buildList(19) {
          add(LocalAccessibilityManager provides owner.accessibilityManager)
          add(LocalAutofill provides owner.autofill)
          add(LocalAutofillTree provides owner.autofillTree)
          add(LocalClipboardManager provides owner.clipboardManager)
          add(LocalDensity provides owner.density)
          add(LocalFocusManager provides owner.focusOwner)
          // Unlike the other entries, the two font bindings are marked with canOverride = false.
          add((LocalFontLoader provides owner.fontLoader)
            .also { it.canOverride = false })
          add((LocalFontFamilyResolver provides owner.fontFamilyResolver)
            .also { it.canOverride = false })
          add(LocalHapticFeedback provides owner.hapticFeedBack)
          add(LocalInputManager provides owner.inputModeManager)
          add(LocalLayoutDirection provides owner.layoutDirection)
          add(LocalTextInputService provides owner.textInputService)
          add(LocalSoftwareKeyboardController provides owner.softwareKeyboardController)
          add(LocalTextToolbar provides owner.textToolbar)
          add(LocalUriHandler provides uriHandler)
          add(LocalViewConfiguration provides owner.viewConfiguration)
          add(LocalWindowInfo provides owner.windowInfo)
          add(LocalPointerIconService provides owner.pointerIconService)
          add(LocalGraphicsContext provides owner.graphicsContext)
        }.toTypedArray(),
        content,
        restartComposer,
        dirty shr 3 and 0x70 or 8
      )
    }
    // When the composer returns a scope, it gets a CommonLocalsRestart holding the original
    // arguments and the caller's changed flags, not dirty, so a later recomposition re-runs this
    // function.
    restartComposer.endRestartGroup()?.block = CommonLocalsRestart(owner, uriHandler, content, changed)
  }

  /**
   * Throws IllegalStateException; "LocalDensity" yields "CompositionLocal LocalDensity not
   * present".
   */
  @JvmStatic
  fun errorLocalNotPresent(name: String): Nothing {
    error("CompositionLocal $name not present")
  }

  /**
   * Optional services like this default to null; locals without a null default throw when read
   * outside a provider.
   */
  @JvmField
  val LocalAccessibilityManager: LazyValue<AccessibilityManager?> =
    LazyValue { null }

  @JvmField
  val LocalAutofill: LazyValue<Autofill?> = LazyValue { null }

  @JvmField
  val LocalAutofillTree: LazyValue<AutofillTree> =
    LazyValue { errorLocalNotPresent("LocalAutofillTree") }

  @JvmField
  val LocalClipboardManager: LazyValue<ClipboardManager> =
    LazyValue { errorLocalNotPresent("LocalClipboardManager") }

  @JvmField
  val LocalGraphicsContext: LazyValue<GraphicsContext> =
    LazyValue {
      errorLocalNotPresent("LocalGraphicsContext")
    }

  @JvmField
  val LocalDensity: LazyValue<DensityScope> =
    LazyValue { errorLocalNotPresent("LocalDensity") }

  @JvmField
  val LocalFocusManager: LazyValue<FocusOwner> =
    LazyValue { errorLocalNotPresent("LocalFocusManager") }

  @JvmField
  val LocalFontLoader: LazyValue<PlatformFontLoader> =
    LazyValue {
      errorLocalNotPresent(
        "LocalFontLoader"
      )
    }

  @JvmField
  val LocalFontFamilyResolver: LazyValue<FontFamilies.FontLoader> =
    LazyValue {
      errorLocalNotPresent(
        "LocalFontFamilyResolver"
      )
    }

  @JvmField
  val LocalHapticFeedback: LazyValue<Cancellable2> =
    LazyValue { errorLocalNotPresent("LocalHapticFeedback") }

  @JvmField
  val LocalInputManager: LazyValue<InputModeManager> =
    LazyValue { errorLocalNotPresent("LocalInputManager") }

  @JvmField
  val LocalLayoutDirection: LazyValue<LayoutDirection> =
    LazyValue { errorLocalNotPresent("LocalLayoutDirection") }

  @JvmField
  val LocalTextInputService: LazyValue<TextInputService?> =
    LazyValue { null }

  @JvmField
  val LocalSoftwareKeyboardController: LazyValue<Startable?> =
    LazyValue { null }

  @JvmField
  val LocalTextToolbar: LazyValue<TextToolbar> =
    LazyValue { errorLocalNotPresent("LocalTextToolbar") }

  @JvmField
  val LocalUriHandler: LazyValue<UriHandler> =
    LazyValue { errorLocalNotPresent("LocalUriHandler") }

  @JvmField
  val LocalViewConfiguration: LazyValue<ViewConfigHolder> =
    LazyValue { errorLocalNotPresent("LocalViewConfiguration") }

  @JvmField
  val LocalWindowInfo: LazyValue<DataSource> =
    LazyValue { errorLocalNotPresent("LocalWindowInfo") }

  @JvmField
  val LocalPointerIconService: LazyValue<PointerIconService?> =
    LazyValue { null }

  /**
   * Built with staticLazy rather than LazyValue, defaults to false and is not bound by
   * provideCommonLocals.
   */
  @JvmField
  val LocalStaticFlag: Lazy2<Boolean> =
    staticLazy { false }
}
