package com.fenlelia.vip.common.data.bean;

/** One entry of the marquee list CommonVM publishes; no caller reads its fields yet. */
public class Marquee {
}
