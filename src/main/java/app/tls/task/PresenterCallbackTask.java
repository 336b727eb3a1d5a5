/*
 * Holds a presenter and an IResultCallback until run, then passes both, unchanged, to the static
 * presenter method that kind picks.
 */
package app.tls.task;

/**
 * Runs one of the presenter's callback-taking actions, selected by {@code kind}.
 */
public final   class PresenterCallbackTask  implements  Runnable {
    public final int kind;
    public final com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter;
    public final com.calverex.smart.sdk.api.IResultCallback callback;
public PresenterCallbackTask(com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter,com.calverex.smart.sdk.api.IResultCallback callback,int kind){
this.kind=kind;
this.presenter=presenter;
this.callback=callback;
}

@Override
public final void run(){
// Kind 0 selects e; the default label shares case 1, so a value like 2 or -1 still calls g rather
// than doing nothing.
switch(this.kind){
case 0:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.e(this.presenter,this.callback);
return;
default:
case 1:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.g(this.presenter,this.callback);
return;
}
}
}
