/*
 * Has no members; the private constructor prevents instantiation.
 */
package unnamed;

public final class Utils
{
  private Utils()
  {
  }
}
