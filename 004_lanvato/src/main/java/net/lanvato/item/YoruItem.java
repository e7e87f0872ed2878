/*
 * Builds a sword from a constant anonymous Tier whose m_6609_ of 4000 and m_6631_ of 10f are the
 * largest values among the swords in these files. The tier goes to SwordItem with 3 and -2.6f, the
 * most negative float of them, and nothing is overridden.
 */
package net.lanvato.item;

import net.lanvato.init.MikaKatanaModModTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

// Yoru: a plain sword; it is what the White Handle trade takes.
public class YoruItem extends SwordItem {
	public YoruItem() {
		super(new Tier() {
			public int m_6609_() {
				return 4000;
			}

			public float m_6624_() {
				return 4f;
			}

			public float m_6631_() {
				return 10f;
			}

			public int m_6604_() {
				return 4;
			}

			public int m_6601_() {
				return 15;
			}

			public Ingredient m_6282_() {
				return Ingredient.f_43901_;
			}
		}, 3, -2.6f, new Item.Properties().m_41491_(MikaKatanaModModTabs.TAB_MIKAS_KATANA_MOD));
	}
}
