/*
 * Groups fixed integer arrays as public static constants on an abstract class that declares no
 * other members, so code reads them by field name without creating an instance.
 */
package app.res;

// Styleable attribute id arrays.
public abstract class AttributeIds {

  /**
   * Each empty array here is its own zero-length object, so two empty fields are never the same
   * reference even though their contents match.
   */
  public static final int[] emptyAttrsA = new int[] {};
  public static final int[] attrSetB = new int[] { 16842931 };
  public static final int[] attrSetC = new int[] { 16843071 };
  /**
   * Each array keeps its values in the listed order, so its length and each element's index follow
   * from the literal; here the length is six and the first value sits at index zero.
   */
  public static final int[] attrSetD = new int[] { 2130903097, 2130903098, 2130903131, 2130903241, 2130903387, 2130903432 };
  public static final int[] attrSetE = new int[] { 16843033, 2130903377, 2130903421, 2130903422 };
  public static final int[] attrSetF = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  public static final int[] emptyAttrsG = new int[] {};
  public static final int[] attrSetH = new int[] { 2130903084 };
  public static final int[] emptyAttrsI = new int[] {};
  public static final int[] attrSetJ = new int[] { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] attrSetK = new int[] { 16843436, 16843437 };
  public static final int[] attrSetL = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static final int[] emptyAttrsM = new int[] {};
  public static final int[] emptyAttrsN = new int[] {};
  public static final int[] attrSetO = new int[] { 16843126, 16843465, 2130903304 };
  public static final int[] attrSetP = new int[] { 2130903305, 2130903308 };
  public static final int[] emptyAttrsQ = new int[] {};
  public static final int[] emptyAttrsR = new int[] {};
  public static final int[] emptyAttrsS = new int[] {};
  public static final int[] emptyAttrsT = new int[] {};
  public static final int[] attrSetU = new int[] { 16842964, 2130903100, 2130903101 };
  public static final int[] attrSetV = new int[] { 16842960, 16842994, 16842995 };

}
