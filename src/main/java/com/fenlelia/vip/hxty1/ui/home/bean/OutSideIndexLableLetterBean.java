package com.fenlelia.vip.hxty1.ui.home.bean;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * The by-letter label index as the server sends it: each key is an index letter, its value the
 * labels under that letter. LetterBeanMapper.convert turns it into titled groups.
 */
public class OutSideIndexLableLetterBean extends LinkedHashMap<String, List<IndexLableLetterBean>> {
}
