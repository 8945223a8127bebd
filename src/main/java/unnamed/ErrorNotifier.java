package unnamed;

/**
 * The error toasts: the same toasts as ToastHelper, under the name the error paths use.
 */
public class ErrorNotifier extends ToastHelper {
}
