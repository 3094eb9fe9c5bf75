/*
 * Serializable Gson model that pairs a language name with its own id and a movie id.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MovieLanguage implements Serializable {
    /**
     * Gson maps these fields to the capitalized JSON keys Id, MovieId and LangName rather than to
     * the Java field names.
     */
    @SerializedName("Id")
    public int id;

    @SerializedName("MovieId")
    public int movieId;

    @SerializedName("LangName")
    public String langName;

    public int getId() {
        return id;
    }

    public String getLangName() {
        return langName;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLangName(String langName) {
        this.langName = langName;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }
}
