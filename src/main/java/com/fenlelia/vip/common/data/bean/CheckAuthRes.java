package com.fenlelia.vip.common.data.bean;

/** The authorisation-check reply CommonVM publishes; no caller reads its fields yet. */
public class CheckAuthRes {
}
