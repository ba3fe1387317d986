/*
 * Builds lines of display text from concession selections and smart modifiers, using string
 * resources and an optional price formatter. Each source is first mapped to display models and
 * then rendered by one of two private formatters. Those formatters add a quantity prefix when one
 * applies. They append a converted price only when the price is positive and a converter is given.
 * Package lines never show prices, because they pass no converter.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ModifierSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.PackageSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.ParentSelection
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.models.BookingSmartModifier

/**
 * The smart cast narrows `this`, so each branch calls the more specific extension for that subtype
 * rather than this function again. Any other Selection subtype yields an empty list.
 */
fun Selection.buildDetailsWithPrice(stringResources: StringResources, priceConvertFunc: (Long) -> String): List<String> = when(this){
    is ModifierSelection ->{
        buildDetailsWithPrice(stringResources, priceConvertFunc)
    }
    is PackageSelection ->{
        buildDetailsWithPrice(stringResources)
    }
    is ParentSelection ->{
        buildDetailsWithPrice(stringResources, priceConvertFunc)
    }
    else -> emptyList()
}


/**
 * A quantity of 0 means the description is shown alone. Otherwise the quantity and description are
 * formatted through the package sub-description resource. Example: quantity 2 and 450 cents with a
 * converter gives the formatted text followed by " (" plus the converted 450 plus ")".
 */
private fun buildPriceStringIfApply(model: ConcessionChildItemDisplayModel,
                                   resources: StringResources, convert: ((Long) -> String)?): String {
   return StringBuilder().apply {

       if (model.quantity == 0){
           append(model.description)
       }else{
           append(resources.getString(R.string.concessions_package_sub_description_format,
                   model.quantity,
                   model.description
           ))
       }

       if (model.priceInCents > 0 && convert != null) {
           append(" (${convert(model.priceInCents)})")
       }

   }.toString()
}


/**
 * No converter is passed here, so smart modifier lines from this call never include a price.
 */
fun Selection.buildSmartModifierDetails(
        stringResources: StringResources): List<String> = buildSmartModifierDetailsWithPriceOptional(this, stringResources)

fun Selection.buildSmartModifierDetailsWithPrice(
        stringResources: StringResources,
        priceConvertFunc: (Long) -> String): List<String> = buildSmartModifierDetailsWithPriceOptional(this, stringResources, priceConvertFunc)

/**
 * Both public Selection variants share this path. The selection's smart modifiers are resolved
 * against its concession and then rendered.
 */
private fun buildSmartModifierDetailsWithPriceOptional(
        selection: Selection,
        resources: StringResources,
        convert: ((Long) -> String)? = null
): List<String> = selection.smartModifiers
        .mapToDisplayModels(selection.concession)
        .buildSmartModifierStringsForDisplayModel(resources, convert)


/**
 * Booking modifiers already carry their description, price and flags, so they are copied straight
 * into display models without a concession lookup.
 */
fun List<BookingSmartModifier>.buildSmartModifierStrings(
        stringResources: StringResources, convertFunc: (Long) -> String)
        : List<String> = map {
    SmartModifierDisplayModel(it.id, it.description, it.priceInCents, it.extra, it.onSide, it.remove)
}.buildSmartModifierStringsForDisplayModel(stringResources, convertFunc)


/**
 * The first matching branch wins. Remove beats every other flag, then extra with on-side, then
 * extra alone, then on-side alone. Models with no flag set are dropped. Only the two extra
 * branches can append a price. Example: extra, onSide and remove all true gives only the remove
 * text.
 */
private fun List<SmartModifierDisplayModel>.buildSmartModifierStringsForDisplayModel(
        resources: StringResources, convert: ((Long) -> String)?): List<String> =
        mapNotNull { model ->
            val description = model.description
            val priceInCents = model.priceInCents
            when {
                model.remove -> resources.getString(R.string.smart_modifier_summary_remove_text, description)
                model.extra && model.onSide ->
                    resources.getString(R.string.smart_modifier_summary_extra_on_side_text, description).let { extraOnSideText ->
                        if (priceInCents > 0 && convert != null) {
                            "$extraOnSideText (${convert(priceInCents)})"
                        } else extraOnSideText
                    }
                model.extra ->
                    resources.getString(R.string.smart_modifier_summary_extra_text, description).let { extraMod ->
                        if (priceInCents > 0 && convert != null) {
                            "$extraMod (${convert(priceInCents)})"
                        } else extraMod
                    }
                model.onSide -> resources.getString(R.string.smart_modifier_summary_on_side_text, description)
                else -> null
            }
        }

/**
 * Selected modifiers with no flag set are dropped first. The rest are matched by itemId against
 * the concession's smart modifiers, and the first match supplies the id, description and price.
 * Unmatched selections are silently left out. The extra, on-side and remove flags come from the
 * selection.
 */
private fun List<SelectedSmartModifier>.mapToDisplayModels(concession: PurchasableConcession): List<SmartModifierDisplayModel> =
        asSequence()
                .filter { it.extra || it.remove || it.onSide }
                .mapNotNull { selectedSmartModifier ->
                    val modifier = concession.smartModifiers.firstOrNull { smartModifier ->
                        smartModifier.modifierId == selectedSmartModifier.itemId
                    }

                    modifier?.let {
                        SmartModifierDisplayModel(modifier.modifierId, modifier.modifierDescription,
                                modifier.priceInCents, selectedSmartModifier.extra, selectedSmartModifier.onSide, selectedSmartModifier.remove)
                    }
                }.toList()


/**
 * Lets callers render a bare list of selected modifiers against a concession. The converter is
 * optional, and without one no prices are shown.
 */
fun List<SelectedSmartModifier>.buildSmartModifierDetailsWithPrice(concession: PurchasableConcession,
                                       stringResources: StringResources, priceConvertFunc: ((Long) -> String)? = null): List<String> =
        mapToDisplayModels(concession)
                .buildSmartModifierStringsForDisplayModel(stringResources, priceConvertFunc)


/**
 * Groups are walked in order, and only modifiers with a positive quantity produce a line. In a
 * group whose maximum is 1, the quantity is passed as 0 so only the description is shown. In other
 * groups the quantity is prefixed. Example: 2 of a modifier in a group with a maximum of 3 shows
 * the formatted count.
 */
fun ModifierSelection.buildDetailsWithPrice(stringResources: StringResources,priceConvertFunc: (Long) -> String): List<String> {
    val details = ArrayList<ConcessionChildItemDisplayModel>()
    modifierGroups.forEach { modifierGroup: ConcessionModifierGroup ->
        details.addAll(modifierGroup.modifiers.asSequence()
                .filter { modifier -> getQuantity(modifierGroup.modifierGroupId, modifier.modifierId) > 0 }
                .map { modifier ->
                    if (modifierGroup.maximumQuantity == 1) {
                        ConcessionChildItemDisplayModel(0,
                                modifier.modifierDescription,
                                modifier.priceInCents)
                    } else {
                        ConcessionChildItemDisplayModel(getQuantity(modifierGroup.modifierGroupId, modifier.modifierId),
                                modifier.modifierDescription,
                                modifier.priceInCents)
                    }
                })
    }

    return details.map {
        buildPriceStringIfApply(it, stringResources, priceConvertFunc)
    }
}

/**
 * Only children with a positive quantity are listed. The description comes from the child's
 * concession and the price from the child selection itself.
 */
fun ParentSelection.buildDetailsWithPrice(stringResources: StringResources,priceConvertFunc: (Long) -> String): List<String> {
    return childSelections.asSequence()
            .filter { it.quantity > 0 }
            .map { ConcessionChildItemDisplayModel(it.quantity, it.concession.description, it.priceInCents) }
            .map { buildPriceStringIfApply(it, stringResources, priceConvertFunc) }
            .toList()
}

/**
 * A child with no alternates gives one line already formatted with its own quantity. Its model
 * quantity is 0 so the text is not formatted a second time, and its price is 0. A child with
 * alternates gives one line for each alternate chosen with a positive quantity. Retail prices are
 * carried, but the null converter keeps them hidden.
 */
fun PackageSelection.buildDetailsWithPrice(stringResources: StringResources): List<String> =
        packageItems.asSequence()
                .flatMap { packageItem ->
                    if (packageItem.alternateItems.isEmpty()) {
                        sequenceOf(ConcessionChildItemDisplayModel(0, stringResources.getString(R.string.concessions_package_sub_description_format,
                                packageItem.quantity,
                                packageItem.description), 0))
                    } else {
                        packageItem.alternateItems
                                .asSequence()
                                .filter { getQuantity(packageItem.id, childId = it.id) > 0 }
                                .map {
                                    ConcessionChildItemDisplayModel(getQuantity(packageItem.id, it.id),
                                            it.description, it.retailPriceInCents)
                                }
                    }
                }.map {
                    buildPriceStringIfApply(it, stringResources, null)
                }.toList()


/**
 * When isQuantityApplied is false, the quantity is passed as 0, so only the description and price
 * are shown. Because the defaulted parameter comes first, callers that omit it must name
 * stringResources.
 */
fun List<ConcessionModifier>.buildDetailsWithPrice(isQuantityApplied : Boolean = true, stringResources: StringResources,
                                                   priceConvertFunc: ((Long) -> String)?): List<String> {
    return asSequence()
            .map {
                val qty = if (isQuantityApplied) it.quantity else 0
                ConcessionChildItemDisplayModel(qty, it.modifierDescription, it.priceInCents)
            }
            .map {
                buildPriceStringIfApply(it, stringResources, priceConvertFunc)
            }
            .toList()
}
