/*
 * Mutable pair of two strings; both are null after the no-argument constructor until the setters
 * assign them.
 */
package unnamed;

public class KeyValuePair
{	public String key;

	public String value;

	public String getValue()
	{	return value;
	}

	public String getKey()
	{	return key;
	}

	public void setValue(String value)
	{	this.value = value;
	}

	public void setKey(String key)
	{	this.key = key;
	}

	public KeyValuePair(){
		/* empty */
	}

	public KeyValuePair(String key, String value){
		this.key = key;
		this.value = value;
	}
}
