package unnamed

/** Whether the text is null, empty or only blanks. */
fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()
