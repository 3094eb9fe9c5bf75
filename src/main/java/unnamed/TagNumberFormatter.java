/*
 * Appends the tag number to the buffer, returning the buffer's entire text.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1TaggedObject;

public final class TagNumberFormatter {
   public static String appendTagNo(ASN1TaggedObject tagObj, StringBuilder buf) {
      return buf.append(tagObj.getTagNo()).toString();
   }
}
