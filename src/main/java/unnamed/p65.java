package unnamed;

/** A rounded corner, under the short name the black-yellow and heart battery widgets use. */
public class p65 extends CornerShape {
}
