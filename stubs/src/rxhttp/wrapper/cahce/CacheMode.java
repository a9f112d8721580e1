/* Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce, the library's own spelling), which no registry here serves. */
package rxhttp.wrapper.cahce;

/**
 * The stub keeps only this mode, while RxHttp's enum has several others.
 */
public enum CacheMode {
    /** Ask the network; when it fails (IOException), answer from the cache if it holds one. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
