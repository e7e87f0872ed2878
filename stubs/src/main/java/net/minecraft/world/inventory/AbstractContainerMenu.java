// Stand-in for Minecraft's AbstractContainerMenu: a menu's slots over containers, the server's watch on them (each
// tick the changed slots are told to its listeners), moving stacks between slots, and giving back what a closed menu
// held.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	private final NonNullList<ItemStack> lastSlots = NonNullList.m_122779_();
	private final List<ContainerListener> containerListeners = new ArrayList<>();
	private final MenuType<?> menuType;
	public final int f_38840_;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		if (menuType == null)
			throw new UnsupportedOperationException("Unable to construct this menu by type");
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		lastSlots.add(ItemStack.f_41583_);
		return slot;
	}

	public void m_38893_(ContainerListener listener) {
		if (!containerListeners.contains(listener)) {
			containerListeners.add(listener);
			m_38946_();
		}
	}

	/** Tells the listeners of every slot whose stack changed since the last time. */
	public void m_38946_() {
		for (int i = 0; i < f_38839_.size(); i++) {
			ItemStack current = f_38839_.get(i).m_7993_();
			if (!ItemStack.m_41728_(lastSlots.get(i), current)) {
				ItemStack copy = current.m_41777_();
				lastSlots.set(i, copy);
				for (ContainerListener listener : containerListeners)
					listener.m_7934_(this, i, copy);
			}
		}
	}

	public abstract boolean m_6875_(Player player);

	/** Shift-click: the base menu moves nothing. */
	public ItemStack m_7648_(Player player, int index) {
		return f_38839_.get(index).m_7993_();
	}

	/** Closed by the player; the stand-in has no stack held on the cursor to give back. */
	public void m_6877_(Player player) {
	}

	/** Gives what the container holds back to the player on the server, or drops it if the player is dead. */
	protected void m_150411_(Player player, Container container) {
		if (!player.m_6084_()) {
			for (int i = 0; i < container.m_6643_(); i++)
				player.m_36176_(container.m_8016_(i), false);
		} else if (player instanceof ServerPlayer) {
			for (int i = 0; i < container.m_6643_(); i++)
				player.m_150109_().m_150079_(container.m_8016_(i));
		}
	}

	/**
	 * Moves the stack into the slots from start to end (backwards if reverse): first onto stacks of the same item, then
	 * into empty slots that take it; true if any of it moved.
	 */
	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		int i = reverse ? end - 1 : start;
		if (stack.m_41753_()) {
			while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
				Slot slot = f_38839_.get(i);
				ItemStack there = slot.m_7993_();
				if (!there.m_41619_() && ItemStack.m_150942_(stack, there)) {
					int total = there.m_41613_() + stack.m_41613_();
					int max = Math.min(slot.m_6641_(), stack.m_41741_());
					if (total <= max) {
						stack.m_41764_(0);
						there.m_41764_(total);
						slot.m_6654_();
						moved = true;
					} else if (there.m_41613_() < max) {
						stack.m_41774_(max - there.m_41613_());
						there.m_41764_(max);
						slot.m_6654_();
						moved = true;
					}
				}
				i += reverse ? -1 : 1;
			}
		}
		if (!stack.m_41619_()) {
			i = reverse ? end - 1 : start;
			while (reverse ? i >= start : i < end) {
				Slot slot = f_38839_.get(i);
				if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
					slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
					moved = true;
					break;
				}
				i += reverse ? -1 : 1;
			}
		}
		return moved;
	}
}
