package unnamed;

class DelayedTask implements Runnable {
    final Owner owner;

    DelayedTask(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Always passes the fixed value 1 to owner.handler.
        owner.handler.handle(1);
    }
}
