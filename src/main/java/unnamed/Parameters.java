package unnamed;

/**
 * Key parameters a ParameterRegistry stores by name; equal parameters may be stored again.
 */
public abstract class Parameters {
}
