/*
 * Three integer encoding modes that a ConfigFactory takes with each field number.
 */
package unnamed;

public enum IntEncoding {
   DEFAULT,
   SIGNED,
   FIXED;
}
