/*
 * Receives MQTT results and, by kind, either hands an MQ_401_SmartEnableUpdate and a
 * SceneChangeCallback to ExecuteService or unpacks an MQ_205_AddZigbeeSceneBean into a
 * four-argument Kotlin function.
 */
package scene.listener;

/**
 * MQTT protocol listener that forwards the result to a scene handler selected by {@code kind}.
 */
public final  class SceneResultListener  implements  com.calverex.smart.interior.device.IDeviceMqttProtocolListener {
    public final int kind;
    public final Object callback;
public SceneResultListener(int kind,Object callback){
this.kind=kind;
this.callback=callback;
}

@Override
public final void onResult(Object dt){
switch(this.kind){
case 0:
// Both callback and dt are cast without checks, so a callback that does not match its kind throws
// ClassCastException here.
com.calverex.smart.scene.lib.service.execute.ExecuteService.INSTANCE.dispatchSceneChange(((com.calverex.smart.scene.api.service.SceneChangeCallback)this.callback),((com.calverex.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate)dt));
return;
default:
case 1:
// Any non-zero kind takes this branch, which requires dt to be an MQ_205_AddZigbeeSceneBean and
// callback a Function4.
com.calverex.smart.interior.device.confusebean.MQ_205_AddZigbeeSceneBean result=(com.calverex.smart.interior.device.confusebean.MQ_205_AddZigbeeSceneBean)dt;
((kotlin.jvm.functions.Function4)this.callback).invoke(result.getAction(),result.getDevId(),result.getCids(),result.getRetLs());
return;
}
}
}
