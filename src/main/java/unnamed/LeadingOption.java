package unnamed;

/** An option shown in front of the option that follows it, in that option's section. */
public abstract class LeadingOption extends OptionItem {
}
