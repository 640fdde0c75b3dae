package com.fenlelia.vip.hxty1.data;

import java.io.Serializable;

/**
 * A recommended author of a news detail page.
 */
public class AuthorBean implements Serializable {
}
