package reporting

/** The files that name the error reporter ErrorReporter use the one class, [ErrorReporter2]. */
typealias ErrorReporter = ErrorReporter2
