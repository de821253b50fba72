/*
 * Sizes and places the views of a drawing screen for a target width and height, after one uniform
 * scaling pass over all of them. Two bars, each one sixth of the width tall, are pinned to the top
 * and bottom edges. Two canvas panels fill the gap between the bars, and each bar is split into
 * six equal slots that hold buttons. Text and shape option panels take the same height and
 * vertical place as the bars and use the same slot grid. The only shared state is the views in
 * mapOfViews, and many lines read a top or height written by earlier lines, so the order of the
 * steps matters.
 */
package com.rennero.apaintx.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

/**
 * Holds one static layout routine. Each view is looked up by name in mapOfViews, and every name
 * used below must be present: a missing key makes get return null, and the following .vw access
 * then throws NullPointerException.
 */
public class LS_principal {

	//Scale the locations of top major panels and items inside them
	public static void LS_general(BA ba, View rootPanel, LayoutValues LV,
			Map prevLayout, Map<String, LayoutBuilder.ViewWrapperAndAnchor> mapOfViews, int targetWidth, int targetHeight, float scale) throws Exception{
		// The rate is set before scaleAll so that the scaling pass that follows uses it. Every
		// explicit setTop, setLeft, setWidth or setHeight below overrides that scaled value. Sizes
		// never set here, such as the widths of lblselected, cbfontsize and ppaleta, keep whatever
		// scaleAll produced.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		//Perform the scaling
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(mapOfViews);

		// Held as doubles so the divisions below are not integer divisions. Each result is
		// truncated by the int cast: width 725 gives 725 / 6 = 120.83, so the bar is 120 px.
		final double mWidth = targetWidth, mHeight = targetHeight;
		//Crafting the GUI
		mapOfViews.get("ptools").vw.setHeight((int) (mWidth / 6));
		mapOfViews.get("ptools2").vw.setHeight((int) (mWidth / 6));
		// Pins the bottom bar flush to the bottom edge. It must follow the setHeight above because
		// it reads the new height: height 1280 and bar height 120 give top 1160.
		mapOfViews.get("ptools2").vw.setTop((int) (mHeight - mapOfViews.get("ptools2").vw.getHeight()));

		// This gap grows with the scale. For example, 2.0 gives 20 px.
		double espacio = 10.0 * scale;
		mapOfViews.get("plienzo").vw.setTop((int) (mapOfViews.get("ptools").vw.getHeight() + espacio));
		// The canvas spans from espacio below the top bar to espacio above the bottom bar. With
		// width 720, height 1280 and scale 2 (espacio 20): top = 120 + 20 = 140 and height = 1160
		// - 20 - 140 = 1000.
		mapOfViews.get("plienzo").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getTop() - espacio - (mapOfViews.get("ptools").vw.getHeight() + espacio)));
		mapOfViews.get("plienzo").vw.setLeft((int) (espacio));
		// Leaves espacio on both sides, so 720 - 40 = 680 wide.
		mapOfViews.get("plienzo").vw.setWidth((int) (mWidth - espacio - espacio));

		// Inset of the toolbar buttons inside their bar. It is smaller than espacio, which the
		// option panels below use as their inset.
		double margen = 3.0 * scale;
		mapOfViews.get("btncolores").vw.setTop((int) (margen));
		// Button height is the bar height less margen top and bottom: 120 - 6 - 6 = 108 at scale
		// 2.
		mapOfViews.get("btncolores").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));
		mapOfViews.get("btnlapiz").vw.setTop((int) (margen));
		mapOfViews.get("btnlapiz").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));
		mapOfViews.get("btnpincel").vw.setTop((int) (margen));
		mapOfViews.get("btnpincel").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));
		mapOfViews.get("btnborrador").vw.setTop((int) (margen));
		mapOfViews.get("btnborrador").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));
		mapOfViews.get("btntexto").vw.setTop((int) (margen));
		mapOfViews.get("btntexto").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));
		mapOfViews.get("btnforma").vw.setTop((int) (margen));
		mapOfViews.get("btnforma").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - margen - margen));

		// Slot i runs from i*h to (i+1)*h, where h is the bar height (width / 6). Six slots
		// therefore fill the full width, and each button is inset by margen inside its slot.
		mapOfViews.get("btncolores").vw.setLeft((int) (0*mapOfViews.get("ptools").vw.getHeight() + margen));
		// The width reduces to h - 2*margen for every slot. With h 120 and margen 6, slot 0 starts
		// at 6 and is 108 wide, and slot 1 starts at 126.
		mapOfViews.get("btncolores").vw.setWidth((int) (1*mapOfViews.get("ptools").vw.getHeight() - margen - (0*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnlapiz").vw.setLeft((int) (1*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnlapiz").vw.setWidth((int) (2*mapOfViews.get("ptools").vw.getHeight() - margen - (1*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnpincel").vw.setLeft((int) (2*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnpincel").vw.setWidth((int) (3*mapOfViews.get("ptools").vw.getHeight() - margen - (2*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnborrador").vw.setLeft((int) (3*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnborrador").vw.setWidth((int) (4*mapOfViews.get("ptools").vw.getHeight() - margen - (3*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btntexto").vw.setLeft((int) (4*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btntexto").vw.setWidth((int) (5*mapOfViews.get("ptools").vw.getHeight() - margen - (4*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnforma").vw.setLeft((int) (5*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnforma").vw.setWidth((int) (6*mapOfViews.get("ptools").vw.getHeight() - margen - (5*mapOfViews.get("ptools").vw.getHeight() + margen)));

		mapOfViews.get("btnguardar").vw.setTop((int) (margen));
		// Bottom-bar buttons take their height from ptools2 and their slot unit from ptools. Both
		// bars were set to the same height above, so the two grids line up.
		mapOfViews.get("btnguardar").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));
		mapOfViews.get("btncompartir").vw.setTop((int) (margen));
		mapOfViews.get("btncompartir").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));
		mapOfViews.get("btngaleria").vw.setTop((int) (margen));
		mapOfViews.get("btngaleria").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));
		mapOfViews.get("btndeshacer").vw.setTop((int) (margen));
		mapOfViews.get("btndeshacer").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));
		mapOfViews.get("btndeshacer").vw.setTop((int) (margen));
		mapOfViews.get("btndeshacer").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));
		mapOfViews.get("btnacercade").vw.setTop((int) (margen));
		mapOfViews.get("btnacercade").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getHeight() - margen - margen));

		// Bottom-bar slots used here are 0, 1, 2, 4 and 5. Slot 3 gets no button in this routine.
		mapOfViews.get("btngaleria").vw.setLeft((int) (0*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btngaleria").vw.setWidth((int) (1*mapOfViews.get("ptools").vw.getHeight() - margen - (0*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnguardar").vw.setLeft((int) (1*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnguardar").vw.setWidth((int) (2*mapOfViews.get("ptools").vw.getHeight() - margen - (1*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btndeshacer").vw.setLeft((int) (2*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btndeshacer").vw.setWidth((int) (3*mapOfViews.get("ptools").vw.getHeight() - margen - (2*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btncompartir").vw.setLeft((int) (4*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btncompartir").vw.setWidth((int) (5*mapOfViews.get("ptools").vw.getHeight() - margen - (4*mapOfViews.get("ptools").vw.getHeight() + margen)));
		mapOfViews.get("btnacercade").vw.setLeft((int) (5*mapOfViews.get("ptools").vw.getHeight() + margen));
		mapOfViews.get("btnacercade").vw.setWidth((int) (6*mapOfViews.get("ptools").vw.getHeight() - margen - (5*mapOfViews.get("ptools").vw.getHeight() + margen)));

		// This is a strip 4 * scale tall at the bottom edge of ptools. Its height works
		// out to exactly 4 * scale, for example 8.
		mapOfViews.get("lblselected").vw.setTop((int) (mapOfViews.get("ptools").vw.getHeight() - 4.0*scale));
		mapOfViews.get("lblselected").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - (mapOfViews.get("ptools").vw.getHeight() - 4.0*scale)));
		// Centers the indicator under btnlapiz, so btnlapiz left and width must already be set.
		// Button left 126 and width 108 give a center of 180, and an indicator 60 wide then starts
		// at 150. lblselected width/2 is an integer division.
		mapOfViews.get("lblselected").vw.setLeft((int) (mapOfViews.get("btnlapiz").vw.getLeft() + mapOfViews.get("btnlapiz").vw.getWidth()/2.0 - mapOfViews.get("lblselected").vw.getWidth()/2));

		// Makes the palette square, using the width left by scaleAll.
		mapOfViews.get("ppaleta").vw.setHeight(mapOfViews.get("ppaleta").vw.getWidth());
		// Cancel and OK sit espacio below the palette's bottom edge. This reads the new palette
		// height, so it must follow the line above.
		mapOfViews.get("btncolorcancel").vw.setTop((int) (mapOfViews.get("ppaleta").vw.getTop() + mapOfViews.get("ppaleta").vw.getHeight() + espacio));
		mapOfViews.get("btncolorok").vw.setTop((int) (mapOfViews.get("ppaleta").vw.getTop() + mapOfViews.get("ppaleta").vw.getHeight() + espacio));
		mapOfViews.get("lblcolor").vw.setTop((int) (mapOfViews.get("ppaleta").vw.getTop() + mapOfViews.get("ppaleta").vw.getHeight() + espacio));
		mapOfViews.get("lblcolor").vw.setLeft(mapOfViews.get("ppaleta").vw.getLeft());
		// left + width - left reduces to the palette width, so the label spans exactly the
		// palette's width.
		mapOfViews.get("lblcolor").vw.setWidth(mapOfViews.get("ppaleta").vw.getLeft() + mapOfViews.get("ppaleta").vw.getWidth() - mapOfViews.get("ppaleta").vw.getLeft());
		// The last setTop on lblcolor wins: the label ends up espacio above the palette, not below
		// it. Palette top 200, label height 40 and espacio 20 give top 140.
		mapOfViews.get("lblcolor").vw.setTop((int) (mapOfViews.get("ppaleta").vw.getTop() - mapOfViews.get("lblcolor").vw.getHeight() - espacio));

		// Centers the panel vertically: height 1280 and panel height 300 give 640 - 150 = 490.
		mapOfViews.get("ppenwidth").vw.setTop((int) (0.5*mHeight - mapOfViews.get("ppenwidth").vw.getHeight()/2));

		// Uses the same formulas as plienzo, so the two panels share bounds exactly.
		mapOfViews.get("plienzoaux").vw.setTop((int) (mapOfViews.get("ptools").vw.getHeight() + espacio));
		mapOfViews.get("plienzoaux").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getTop() - espacio - (mapOfViews.get("ptools").vw.getHeight() + espacio)));
		mapOfViews.get("plienzoaux").vw.setLeft((int) (espacio));
		mapOfViews.get("plienzoaux").vw.setWidth((int) (mWidth - espacio - espacio));

		mapOfViews.get("ptexto1").vw.setTop((int) (0));
		// The text top panel matches the top bar's height, starting at the top edge.
		mapOfViews.get("ptexto1").vw.setHeight((int) (mapOfViews.get("ptools").vw.getHeight() - 0));
		mapOfViews.get("ptexto2").vw.setTop((int) mapOfViews.get("ptools2").vw.getTop());
		// The text bottom panel copies the bottom bar's top and height; top + height - top reduces
		// to the height.
		mapOfViews.get("ptexto2").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getTop() + mapOfViews.get("ptools2").vw.getHeight() - mapOfViews.get("ptools2").vw.getTop()));
		mapOfViews.get("btntextcancel").vw.setTop((int) (espacio));
		mapOfViews.get("btntextcancel").vw.setHeight((int) (mapOfViews.get("ptexto1").vw.getHeight() - espacio - espacio));
		// The cancel button takes slot 5. ptexto2 and ptools have equal heights here, so this is
		// the same grid as the bars, inset by espacio. With h 120 and espacio 20: left 620, width
		// 80.
		mapOfViews.get("btntextcancel").vw.setLeft((int) (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btntextcancel").vw.setWidth((int) (6*mapOfViews.get("ptools").vw.getHeight() - espacio - (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		// Only the height of the two font pickers is set here; their tops stay as scaleAll left
		// them.
		mapOfViews.get("cbfontname").vw.setHeight((int) (mapOfViews.get("ptexto1").vw.getHeight() - 20.0*scale));
		mapOfViews.get("cbfontsize").vw.setHeight((int) (mapOfViews.get("ptexto1").vw.getHeight() - 20.0*scale));
		// Right-aligns the size picker espacio before the cancel button, so btntextcancel left
		// must be set first. Left 620, espacio 20 and picker width 150 give 450.
		mapOfViews.get("cbfontsize").vw.setLeft((int) (mapOfViews.get("btntextcancel").vw.getLeft() - espacio - mapOfViews.get("cbfontsize").vw.getWidth()));
		mapOfViews.get("cbfontname").vw.setLeft((int) (espacio));
		// The name picker fills from espacio up to espacio before the size picker: 450 - 40 = 410
		// wide.
		mapOfViews.get("cbfontname").vw.setWidth((int) (mapOfViews.get("cbfontsize").vw.getLeft() - espacio - espacio));

		// Slot positions use the ptexto2 height and slot ends use the ptools height. Both equal
		// the bar height, so the six text buttons fill slots 0 to 5 with an espacio inset.
		mapOfViews.get("btnedittext").vw.setLeft((int) (0*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnedittext").vw.setWidth((int) (1*mapOfViews.get("ptools").vw.getHeight() - espacio - (0*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnalignleft").vw.setLeft((int) (1*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnalignleft").vw.setWidth((int) (2*mapOfViews.get("ptools").vw.getHeight() - espacio - (1*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnaligncenter").vw.setLeft((int) (2*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnaligncenter").vw.setWidth((int) (3*mapOfViews.get("ptools").vw.getHeight() - espacio - (2*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnalignright").vw.setLeft((int) (3*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnalignright").vw.setWidth((int) (4*mapOfViews.get("ptools").vw.getHeight() - espacio - (3*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btntextcolor").vw.setLeft((int) (4*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btntextcolor").vw.setWidth((int) (5*mapOfViews.get("ptools").vw.getHeight() - espacio - (4*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btntextok").vw.setLeft((int) (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btntextok").vw.setWidth((int) (6*mapOfViews.get("ptools").vw.getHeight() - espacio - (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));

		// Vertical placement is done after the horizontal pass; the two passes touch different
		// properties, so their order does not matter.
		mapOfViews.get("btnedittext").vw.setTop((int) (espacio));
		mapOfViews.get("btnedittext").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnalignleft").vw.setTop((int) (espacio));
		mapOfViews.get("btnalignleft").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnaligncenter").vw.setTop((int) (espacio));
		mapOfViews.get("btnaligncenter").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnalignright").vw.setTop((int) (espacio));
		mapOfViews.get("btnalignright").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btntextcolor").vw.setTop((int) (espacio));
		mapOfViews.get("btntextcolor").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btntextok").vw.setTop((int) (espacio));
		mapOfViews.get("btntextok").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));

		mapOfViews.get("pshape1").vw.setTop((int) (0));
		// Height is ptools top plus ptools height. That equals the bar height only when ptools
		// top, as left by scaleAll, is 0.
		mapOfViews.get("pshape1").vw.setHeight((int) (mapOfViews.get("ptools").vw.getTop() + mapOfViews.get("ptools").vw.getHeight() - 0));
		mapOfViews.get("skbshapeborder").vw.setTop((int) (espacio));
		mapOfViews.get("skbshapeborder").vw.setHeight((int) (mapOfViews.get("pshape1").vw.getHeight() - espacio - espacio));
		// pshape1 height is the slot unit here. The border seek bar spans slots 0 to 3: left
		// espacio, width 4*h - 2*espacio.
		mapOfViews.get("skbshapeborder").vw.setLeft((int) (0*mapOfViews.get("pshape1").vw.getHeight() + espacio));
		mapOfViews.get("skbshapeborder").vw.setWidth((int) (4*mapOfViews.get("pshape1").vw.getHeight() - espacio - (0*mapOfViews.get("pshape1").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapecolor").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapecolor").vw.setHeight((int) (mapOfViews.get("pshape1").vw.getHeight() - espacio - espacio));
		// The color button takes slot 4 and cancel takes slot 5, on the same pshape1 grid.
		mapOfViews.get("btnshapecolor").vw.setLeft((int) (4*mapOfViews.get("pshape1").vw.getHeight() + espacio));
		mapOfViews.get("btnshapecolor").vw.setWidth((int) (5*mapOfViews.get("pshape1").vw.getHeight() - espacio - (4*mapOfViews.get("pshape1").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapecancel").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapecancel").vw.setHeight((int) (mapOfViews.get("pshape1").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshapecancel").vw.setLeft((int) (5*mapOfViews.get("pshape1").vw.getHeight() + espacio));
		mapOfViews.get("btnshapecancel").vw.setWidth((int) (6*mapOfViews.get("pshape1").vw.getHeight() - espacio - (5*mapOfViews.get("pshape1").vw.getHeight() + espacio)));

		// The shape bottom panel copies the bottom bar's top and height, like ptexto2.
		mapOfViews.get("pshape2").vw.setTop((int) (mapOfViews.get("ptools2").vw.getTop()));
		mapOfViews.get("pshape2").vw.setHeight((int) (mapOfViews.get("ptools2").vw.getTop() + mapOfViews.get("ptools2").vw.getHeight() - mapOfViews.get("ptools2").vw.getTop()));
		// The six shape buttons use the same mixed ptexto2/ptools slot formula as the text
		// buttons, filling slots 0 to 5.
		mapOfViews.get("btnshapeline").vw.setLeft((int) (0*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshapeline").vw.setWidth((int) (1*mapOfViews.get("ptools").vw.getHeight() - espacio - (0*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnshaperect").vw.setLeft((int) (1*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshaperect").vw.setWidth((int) (2*mapOfViews.get("ptools").vw.getHeight() - espacio - (1*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapefillrect").vw.setLeft((int) (2*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshapefillrect").vw.setWidth((int) (3*mapOfViews.get("ptools").vw.getHeight() - espacio - (2*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapeoval").vw.setLeft((int) (3*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshapeoval").vw.setWidth((int) (4*mapOfViews.get("ptools").vw.getHeight() - espacio - (3*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapefilloval").vw.setLeft((int) (4*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshapefilloval").vw.setWidth((int) (5*mapOfViews.get("ptools").vw.getHeight() - espacio - (4*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));
		mapOfViews.get("btnshapeok").vw.setLeft((int) (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio));
		mapOfViews.get("btnshapeok").vw.setWidth((int) (6*mapOfViews.get("ptools").vw.getHeight() - espacio - (5*mapOfViews.get("ptexto2").vw.getHeight() + espacio)));

		// The heights come from ptexto2, not pshape2. Both were set from ptools2, so they are
		// equal.
		mapOfViews.get("btnshapeline").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapeline").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshaperect").vw.setTop((int) (espacio));
		mapOfViews.get("btnshaperect").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshapefillrect").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapefillrect").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshapeoval").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapeoval").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshapefilloval").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapefilloval").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
		mapOfViews.get("btnshapeok").vw.setTop((int) (espacio));
		mapOfViews.get("btnshapeok").vw.setHeight((int) (mapOfViews.get("ptexto2").vw.getHeight() - espacio - espacio));
    }
}
