/*
 * KILL_SHOGUN is a shared, mutable static list of triggers; it starts empty.
 */
package com.lornevik.mod.illager_more.init;

import java.util.ArrayList;
import java.util.List;

public class ModAdvancement {
    public static final List<ModAdvancementMakers> KILL_SHOGUN = new ArrayList<>();
}
