package unnamed;

/** One row of the language list: the label shown and the language it stands for. */
public class LanguageItem {
    private final String name;
    private final LanguageCodes.Language language;

    public LanguageItem(String name, LanguageCodes.Language language) {
        this.name = name;
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public LanguageCodes.Language getLanguage() {
        return language;
    }
}
