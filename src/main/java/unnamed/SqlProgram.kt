package unnamed

/** A compiled statement whose arguments are bound by position: the app's BindableStatement. */
typealias SqlProgram = BindableStatement
