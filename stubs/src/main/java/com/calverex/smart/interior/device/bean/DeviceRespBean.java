// Stand-in for the IoT cloud SDK (not served by any registry): written from the tree's calls, only the members it uses.
package com.calverex.smart.interior.device.bean;

import com.calverex.smart.home.sdk.bean.DeviceBizPropBean;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.sdk.bean.ProductStandardConfig;

import java.util.List;
import java.util.Map;

/** A device as the cloud describes it. */
public class DeviceRespBean {
    private String devId;
    private String name;
    private String productId;
    private String meshId;
    private String ownerId;
    private String secKey;
    private boolean isShare;
    private int displayOrder;
    private int homeDisplayOrder;
    private Map<String, Object> dps;
    private Map<String, Object> meta;
    private DataPointModule dataPointInfo;
    private CommunicationModule communication;
    private DeviceBizPropBean deviceBizPropBean;
    private ProductRefBean productRefBean;
    private ProductStandardConfig productStandardConfig;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getMeshId() {
        return meshId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getSecKey() {
        return secKey;
    }

    public void setSecKey(String secKey) {
        this.secKey = secKey;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int homeDisplayOrder) {
        this.homeDisplayOrder = homeDisplayOrder;
    }

    /** Data point values by dp id. */
    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public Map<String, Object> getMeta() {
        return meta;
    }

    public void setMeta(Map<String, Object> meta) {
        this.meta = meta;
    }

    public DataPointModule getDataPointInfo() {
        return dataPointInfo;
    }

    public void setDataPointInfo(DataPointModule dataPointInfo) {
        this.dataPointInfo = dataPointInfo;
    }

    public CommunicationModule getCommunication() {
        return communication;
    }

    public void setCommunication(CommunicationModule communication) {
        this.communication = communication;
    }

    public DeviceBizPropBean getDeviceBizPropBean() {
        return deviceBizPropBean;
    }

    public void setDeviceBizPropBean(DeviceBizPropBean deviceBizPropBean) {
        this.deviceBizPropBean = deviceBizPropBean;
    }

    public ProductRefBean getProductRefBean() {
        return productRefBean;
    }

    public void setProductRefBean(ProductRefBean productRefBean) {
        this.productRefBean = productRefBean;
    }

    public ProductStandardConfig getProductStandardConfig() {
        return productStandardConfig;
    }

    public void setProductStandardConfig(ProductStandardConfig productStandardConfig) {
        this.productStandardConfig = productStandardConfig;
    }

    // Matter facts of the device, read by the SDK's Matter module.
    private String uuid;
    private String localKey;
    private int accessType;
    private boolean matter;
    private DeviceTopoMoudle deviceTopo;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getLocalKey() {
        return localKey;
    }

    public int getAccessType() {
        return accessType;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public boolean isMatter() {
        return matter;
    }

    public void setMatter(boolean matter) {
        this.matter = matter;
    }

    public DeviceTopoMoudle getDeviceTopo() {
        return deviceTopo;
    }

    /** Where the device hangs: its parent device. */
    public static class DeviceTopoMoudle {
        private String parentDevId;

        public String getParentDevId() {
            return parentDevId;
        }
    }

    /** Data points with their names and update times. */
    public static class DataPointModule {
        private long dpMaxTime;
        private Map<String, String> dpName;
        private Map<String, Object> dps;
        private Map<String, Long> dpsTime;

        public long getDpMaxTime() {
            return dpMaxTime;
        }

        public void setDpMaxTime(long dpMaxTime) {
            this.dpMaxTime = dpMaxTime;
        }

        public Map<String, String> getDpName() {
            return dpName;
        }

        public void setDpName(Map<String, String> dpName) {
            this.dpName = dpName;
        }

        public Map<String, Object> getDps() {
            return dps;
        }

        public void setDps(Map<String, Object> dps) {
            this.dps = dps;
        }

        public Map<String, Long> getDpsTime() {
            return dpsTime;
        }

        public void setDpsTime(Map<String, Long> dpsTime) {
            this.dpsTime = dpsTime;
        }
    }

    /** How the device is reached: its node and the links it speaks. */
    public static class CommunicationModule {
        private String communicationNode;
        private List<CommunicationModuleT> communicationModes;

        public String getCommunicationNode() {
            return communicationNode;
        }

        public void setCommunicationNode(String communicationNode) {
            this.communicationNode = communicationNode;
        }

        public List<CommunicationModuleT> getCommunicationModes() {
            return communicationModes;
        }

        public void setCommunicationModes(List<CommunicationModuleT> communicationModes) {
            this.communicationModes = communicationModes;
        }
    }

    /** One link: its type and protocol version. */
    public static class CommunicationModuleT {
        private int type;
        private String pv;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }
    }
}
