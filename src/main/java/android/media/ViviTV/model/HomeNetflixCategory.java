/*
 * Holds one row of the poster-grid home page as a serializable value: an id, a display name and
 * its posters, filled by the constructor and read through plain getters.
 */
package android.media.ViviTV.model;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the poster-grid home page: its id, name and posters.
 */
public class HomeNetflixCategory implements Serializable {

    public String id;
    public String name;
    public List<HomeNetflixItem> movieList;

    public HomeNetflixCategory(String id, String name, List<HomeNetflixItem> movieList) {
        this.id = id;
        this.name = name;
        this.movieList = movieList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<HomeNetflixItem> getMovieList() {
        return movieList;
    }
}
