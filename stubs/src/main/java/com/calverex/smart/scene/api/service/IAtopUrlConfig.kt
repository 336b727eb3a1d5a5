// Stand-in for the IoT SDK's scene API (not served by any registry): written from the callers in the tree, only the members they use.
package com.calverex.smart.scene.api.service

/** Cloud API names of the scene service; nothing of it is called. */
interface IAtopUrlConfig
