package unnamed;

/** Takes the chunks of an upload body from the app's data provider. */
public abstract class UploadSinkBase {
}
