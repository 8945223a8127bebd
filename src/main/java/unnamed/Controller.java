/*
 * Lifecycle contract of four operations: start, reset, enable or disable, release.
 */
package unnamed;

public interface Controller {
   void reset();

   void setEnabled(boolean enabled);

   void release();

   void start();
}
