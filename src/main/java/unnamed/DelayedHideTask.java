package unnamed;

class DelayedHideTask implements Runnable {
    DelayedHideTask(Owner owner) {
        this.owner = owner;
    }
    final Owner owner;
    @Override
    public void run() {
        // Each run dispatches -3 once to the owner's handler, so posting it twice dispatches
        // twice.
        owner.handler.dispatch(-3);
    }
}
