/*
 * Plain mutable set of profile display fields; the boxed Boolean and Integer fields can be null
 * when unset.
 */
package unnamed;

public final class ProfileFields {
    public String key;
    public String title;
    public String subtitle;
    public String description;
    public ProfileStatus status;
    public String url;
    public Boolean enabled;
    public Boolean visible;
    public Boolean required;
    public Integer sortOrder;
    public Integer count;
}
