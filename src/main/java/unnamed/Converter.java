/*
 * Contract that turns a recyclable value of one type into a recyclable value of another,
 * identified by an id.
 */
package unnamed;

public interface Converter<Z, R> {

    public Recyclable<R> convert(Recyclable<Z> input);

    public String getId();
}
