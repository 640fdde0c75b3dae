package com.fenlelia.vip.baselib.data.live.data.entity;

import java.io.Serializable;

/** The tournament a live match belongs to, as the match reply nests it; no caller reads its fields yet. */
public class Tournament implements Serializable {
}
