/*
 * Wraps a presenter and a kind code as a Runnable, so the call can be deferred; run later invokes
 * whichever static presenter method that kind selects.
 */
package app.tls.task;

/**
 * Runs one of the presenter's argument-less actions, selected by {@code kind}.
 */
public final   class PresenterActionTask  implements  Runnable {
    public final int kind;
    public final com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter;
public PresenterActionTask(com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter,int kind){
this.kind=kind;
this.presenter=presenter;
}

@Override
public final void run(){
// Only kind 0 calls d; any other value, such as 1 or 5, reaches the default label and calls m.
switch(this.kind){
case 0:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.d(this.presenter);
return;
default:
case 1:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.m(this.presenter);
return;
}
}
}
