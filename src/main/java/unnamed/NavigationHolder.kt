package unnamed

class NavigationHolder
constructor(val navController: NavigationController) {
    // One listener per holder, created with this holder and the value 2.
    val navigationListener = ClickListener2(this, 2)
}
