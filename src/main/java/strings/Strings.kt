package strings

/** The text cut to at most [maxLength] characters. */
fun String.truncate(maxLength: Int): String = if (length > maxLength) substring(0, maxLength) else this
