package unnamed;

import java.nio.charset.Charset;

/**
 * Task parameters that carry the charset the archive's entry names are read with.
 */
public abstract class CharsetHolder {
    public Charset charset;

    public CharsetHolder(Charset charset) {
        this.charset = charset;
    }
}
