// Stand-in for MagicIndicator's IPagerTitleView under its obfuscated name a.d: only what this stand-in's navigator needs.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.a;

/** Obfuscated {@code IPagerTitleView}: one tab title, told when it is selected or not. */
public interface d {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
