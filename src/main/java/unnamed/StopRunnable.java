package unnamed;

class StopRunnable implements Runnable {
    final Owner host;

    StopRunnable(Owner host) {
        this.host = host;
    }

    /**
     * host.listener is read only when this runs, so whichever listener is set then receives -3.
     */
    @Override
    public void run() {
        this.host.listener.onChange(-3);
    }
}
