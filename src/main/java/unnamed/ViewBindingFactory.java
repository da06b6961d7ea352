/*
 * Requires subclasses to supply a view delegate and a view holder factory.
 */
package unnamed;

public abstract class ViewBindingFactory extends BaseComponent
{
    public abstract ViewDelegate createDelegate();
    
    public abstract ViewHolderFactory createViewHolderFactory();
}
