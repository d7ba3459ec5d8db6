package unnamed

object TextEllipsizer {

    fun truncate(text: String, maxLength: Int): String {
        if (text.length <= maxLength) return text
        // Keep the first maxLength - 3 characters and append the decoded suffix.
        val trimmed = text.substring(0, maxLength - 3)
        return trimmed + StringDecoder.decode(ByteArray(0), ByteArray(0))
    }

}
