/*
 * Empty abstract class; all its subclasses implement qZ3.
 */
package unnamed;

public abstract class ViewDataBindingBase implements qZ3 {}
