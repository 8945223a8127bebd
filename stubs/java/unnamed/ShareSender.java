/* Stand-in for the Umeng share SDK's sender of share statistics (the SDK is served by no registry), under the name
 * ShareHelper holds one by; the events themselves go through EventDispatcher. */
package unnamed;

class ShareSender {
}
