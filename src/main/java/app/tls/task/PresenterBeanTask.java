/*
 * Captures a presenter and an ApHandlerBean in final fields so that a later run call can pass both
 * to one of two static presenter methods, chosen by kind.
 */
package app.tls.task;

/**
 * Runs one of the presenter's ApHandlerBean actions, selected by {@code kind}.
 */
public final   class PresenterBeanTask  implements  Runnable {
    public final int kind;
    public final com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter;
    public final com.calverex.smart.home.sdk.bean.ApHandlerBean bean;
public PresenterBeanTask(com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter,com.calverex.smart.home.sdk.bean.ApHandlerBean bean,int kind){
this.kind=kind;
this.presenter=presenter;
this.bean=bean;
}

@Override
public final void run(){
// Only kind 0 calls n; every other value, not just 1, falls through the default label to k.
switch(this.kind){
case 0:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.n(this.presenter,this.bean);
return;
default:
case 1:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.k(this.presenter,this.bean);
return;
}
}
}
