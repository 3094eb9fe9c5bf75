package unnamed;

/**
 * Told of an episode list's clicks (with the clicked item's holder) and of the episode the focus
 * moved to.
 */
public interface EpisodeClickListener<VH> {
    void onEpisodeClick(VH holder);

    void onEpisodeSelected(int position);
}
