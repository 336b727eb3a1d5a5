/*
 * Stores a presenter and a string at construction and, when run, passes the string to one of three
 * static presenter methods, a, i or f, according to kind.
 */
package app.tls.task;

/**
 * Runs one of the presenter's string-taking actions, selected by {@code kind}.
 */
public final  class PresenterTextTask  implements  Runnable {
    public final int kind;
    public final com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter;
    public final String text;
public PresenterTextTask(com.calverex.smart.config.optimized.ThingApForTlsPresenter presenter,String text,int kind){
this.kind=kind;
this.presenter=presenter;
this.text=text;
}

@Override
public final void run(){
// Kinds 0 and 1 map to a and i; default is stacked on case 2, so any other kind, for example 7,
// runs f.
switch(this.kind){
case 0:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.a(this.presenter,this.text);
return;
case 1:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.i(this.presenter,this.text);
return;
default:
case 2:
com.calverex.smart.config.optimized.ThingApForTlsPresenter.f(this.presenter,this.text);
return;
}
}
}
