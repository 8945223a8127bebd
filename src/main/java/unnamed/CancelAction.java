package unnamed;

class CancelAction implements Runnable {
    final Owner owner;

    CancelAction(Owner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Reports -1 to the owner's listener when run.
        this.owner.listener.onResult(-1);
    }
}
