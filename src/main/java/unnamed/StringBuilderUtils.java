package unnamed;

public final class StringBuilderUtils {

    /**
     * Nối lần lượt bốn chuỗi vào builder.
     */
    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        // Appends in argument order. A null argument appends the text "null".
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

}
