/*
 * Chooses a display string for enum values in several categories based on a locale string fixed at
 * construction. Each label method switches on the enum through a WhenMappings table. Each case
 * passes three strings from NativeBridge.text to choose, which returns one of them by
 * case-insensitive prefix matches against the locale. actionLabel falls back to the enum's own key
 * for unmapped cases. The other switch-based methods call WhenErrors.noBranchMatched instead.
 */
package com.pellarix.gramsieve.internal;

import com.pellarix.gramsieve.core.FilterConfig;
import com.pellarix.gramsieve.protection.NativeBridge;
import kotlin.jvm.internal.Intrinsics;

public final class LabelResolver {
   /**
    * Set once in the constructor and only read by choose, so every label from one instance uses
    * the same language decision.
    */
   public final String locale;

   public LabelResolver(String locale) {
      super();
      // Rejects a null locale before it is stored, so choose can call regionMatches on it without
      // a null check.
      Intrinsics.checkNotNullParameter(locale, NativeBridge.text(1533864676156695439L, -880770632226169445L));
      this.locale = locale;
   }

   // Returns the first label if the locale starts with the first language key, the second
   // if it starts with the second key, otherwise the fallback.
   public final String choose(String first, String fallback, String second) {
      Intrinsics.checkNotNullParameter(first, NativeBridge.text(-5757220633063432790L, -7272248120119120260L));
      Intrinsics.checkNotNullParameter(fallback, NativeBridge.text(5459478358174742497L, -5853814794070796087L));
      Intrinsics.checkNotNullParameter(second, NativeBridge.text(-1034363560752483823L, 3397108821103934035L));
      // Fetched with the same key pair as the null-check message for the first parameter above.
      // Each call fetches the key again; it is not cached.
      String firstKey = NativeBridge.text(-5757220633063432790L, -7272248120119120260L);
      String current = this.locale;
      // A case-insensitive prefix test over firstKey.length() characters from index 0. It is false
      // when the locale is shorter than the key. For example, if the key were "ab", "AB-cd" would
      // match and "a" would not. This test runs before the second one, so a locale matching both
      // prefixes gets the first label.
      if (current.regionMatches(true, 0, firstKey, 0, firstKey.length())) {
         return first;
      } else {
         // Only fetched when the first prefix did not match. It uses the same key pair as the
         // null-check message for the second parameter.
         String secondKey = NativeBridge.text(-1034363560752483823L, 3397108821103934035L);
         // A locale matching neither prefix gets the fallback, the middle argument.
         return current.regionMatches(true, 0, secondKey, 0, secondKey.length()) ? second : fallback;
      }
   }

   /**
    * Maps each category to a label through choose. An unmapped category goes to
    * WhenErrors.noBranchMatched rather than a default label.
    */
   public final String kindLabel(FeatureSettings.FeatureCategory category) {
      Intrinsics.checkNotNullParameter(category, NativeBridge.text(1268702068760680011L, -6101603927615507561L));
      // The case numbers are entries of the mapping table looked up by ordinal, not the ordinals
      // themselves. Reordering the enum changes the table, not this switch.
      switch (WhenMappings.$EnumSwitchMapping$0[category.ordinal()]) {
         case 1:
            // Arguments are in choose's order (first, fallback, second), so the middle string of
            // each triple is the label for locales matching neither prefix.
            return this.choose(NativeBridge.text(5778742643992108929L, -930508809029003593L), NativeBridge.text(-1254976090836842419L, 1513735256560820244L), NativeBridge.text(-4181823696780234914L, 3380578641190537532L));
         case 2:
            return this.choose(NativeBridge.text(8659589605537545672L, 3794526041690143538L), NativeBridge.text(5056990053490309877L, 705792420319633791L), NativeBridge.text(6902617518148008900L, -961991012093872383L));
         case 3:
            return this.choose(NativeBridge.text(4802681150018222257L, 1532474749547432489L), NativeBridge.text(-2654129303288934701L, 3636158352634090051L), NativeBridge.text(-1687223779007174011L, 6018642388261304625L));
         case 4:
            return this.choose(NativeBridge.text(-4864483615734815370L, 3103773473274556618L), NativeBridge.text(2544109770849806638L, 3635537299892898405L), NativeBridge.text(-2515062655747208555L, 6073432188460933570L));
         case 5:
            return this.choose(NativeBridge.text(1368237996702312774L, 7458634873468616689L), NativeBridge.text(-7030912505231673384L, -5477118921242986863L), NativeBridge.text(476200068331705751L, -8552096586818426226L));
         case 6:
            return this.choose(NativeBridge.text(-2795093124061598211L, 7841018817175968347L), NativeBridge.text(5446298560448827623L, 679049137727826099L), NativeBridge.text(-4912502390535223977L, -4034177666960642820L));
         default:
            // Reached only for an ordinal whose table entry is not 1 through 6. The method returns
            // null if noBranchMatched itself returns.
            WhenErrors.noBranchMatched();
            return null;
      }
   }

   /**
    * Covers 42 mapped enhancement types with three-way labels. Any other type returns its key
    * unchanged, so a newly added constant still gets a non-null string.
    */
   public final String actionLabel(final FeatureSettings.EnhancementType type) {
      Intrinsics.checkNotNullParameter(type, NativeBridge.text(6757875563735342165L, -7626143600747674205L));
      // Uses the second mapping table of WhenMappings, separate from the one kindLabel uses.
      switch (WhenMappings.$EnumSwitchMapping$1[type.ordinal()]) {
         case 1:
            // Like every case here, it returns the triple's first, middle or last string depending
            // on which locale prefix matches, with the middle one as the fallback.
            return this.choose(NativeBridge.text(-6935661528067499219L, 7538726087361395143L), NativeBridge.text(-4756627772998535764L, 3554869520800099791L), NativeBridge.text(-1083147345884868626L, 4435641778226598412L));
         case 2:
            return this.choose(NativeBridge.text(8397763281134497309L, 6370182712255962112L), NativeBridge.text(-7286663909145612784L, -3129341919157913312L), NativeBridge.text(-9095233611759633440L, 4938700230170216919L));
         case 3:
            return this.choose(NativeBridge.text(-6619528638592730936L, -2709722513022004767L), NativeBridge.text(5616610477082984552L, 39053241339194090L), NativeBridge.text(6813197229127835612L, -1461610967058669286L));
         case 4:
            return this.choose(NativeBridge.text(-5053987984862703052L, -4266773491289050729L), NativeBridge.text(4937699862324652117L, -1861507037454434220L), NativeBridge.text(8569626576141584034L, -445595646862073654L));
         case 5:
            return this.choose(NativeBridge.text(3192921345419771487L, 67285531515195462L), NativeBridge.text(4586134335627591992L, -3733148380272783326L), NativeBridge.text(1493566054733557171L, 3651361305784654302L));
         case 6:
            return this.choose(NativeBridge.text(3983500528718817146L, 5917630889103500562L), NativeBridge.text(5322457362851977809L, 77906212142815368L), NativeBridge.text(7262331414176852006L, -1154498330910395247L));
         case 7:
            return this.choose(NativeBridge.text(-6193326954604452255L, 6109976298205185614L), NativeBridge.text(5551126631635275773L, -7570888653310664554L), NativeBridge.text(-3409451780455705276L, -6967023269939465593L));
         case 8:
            return this.choose(NativeBridge.text(-452875071500733454L, -8226461691782230920L), NativeBridge.text(1875840397073008504L, -6342431228314192828L), NativeBridge.text(2112827181719606737L, -6272593065632285153L));
         case 9:
            return this.choose(NativeBridge.text(-3827214089336699708L, -8282606527213051354L), NativeBridge.text(5884628283423844231L, 1301061876932331731L), NativeBridge.text(5853142971082468984L, -5073237426442115846L));
         case 10:
            return this.choose(NativeBridge.text(-7112357536769162132L, 964876275936225324L), NativeBridge.text(-6621449439981755538L, -431175159492352084L), NativeBridge.text(8677943154839258826L, 1649467939945882958L));
         case 11:
            return this.choose(NativeBridge.text(7219578793755788876L, 1537282396354748906L), NativeBridge.text(5688933088863088588L, 7957029239714489708L), NativeBridge.text(-5428472991832806494L, 4090229168644424973L));
         case 12:
            return this.choose(NativeBridge.text(-5515782525521655923L, -8674423752412267609L), NativeBridge.text(-2043774727214017490L, -2007846523779312628L), NativeBridge.text(-958731684745130782L, 209286423845950843L));
         case 13:
            return this.choose(NativeBridge.text(-8521706158102955605L, -4961125042716505784L), NativeBridge.text(-4602282912444595062L, 2170528556906693305L), NativeBridge.text(885931038557909633L, 3764884435594184704L));
         case 14:
            return this.choose(NativeBridge.text(-7547643034702801523L, 8908567090957762792L), NativeBridge.text(5801006618160356517L, -6133427361565817790L), NativeBridge.text(-7650737581896708390L, -718962853522266911L));
         case 15:
            return this.choose(NativeBridge.text(5067369794910369641L, -5803245012984820016L), NativeBridge.text(-6275162939823211268L, -5391758654567677349L), NativeBridge.text(-6104479678983869413L, 4404271636943197424L));
         case 16:
            return this.choose(NativeBridge.text(1461099270571655165L, 132862404848915335L), NativeBridge.text(365309914178081611L, 1868589197753718728L), NativeBridge.text(-3440771585952734798L, -6169946861122410842L));
         case 17:
            return this.choose(NativeBridge.text(-8615942892299830192L, 8424130407999166433L), NativeBridge.text(3488659135311865813L, -664829128964873355L), NativeBridge.text(7311504650751213113L, 3324063251066051392L));
         case 18:
            return this.choose(NativeBridge.text(1508459450909626223L, 9117943278206803653L), NativeBridge.text(852510254789734709L, -3296083467433788146L), NativeBridge.text(-3008790571878524225L, -2504824939018039110L));
         case 19:
            return this.choose(NativeBridge.text(9187793088199011942L, -5107032903994750763L), NativeBridge.text(7155087252678319676L, -8596136244689562357L), NativeBridge.text(-4283855513930495109L, -446944409132651962L));
         case 20:
            return this.choose(NativeBridge.text(3195614108394081539L, 4831950796395618917L), NativeBridge.text(3739094811167675412L, -997505647375421407L), NativeBridge.text(-406901971961914846L, 8666369540793470712L));
         case 21:
            return this.choose(NativeBridge.text(3712862829516443687L, 5370021031667584774L), NativeBridge.text(-3277279577048700483L, -1969918055870941081L), NativeBridge.text(-3329349053523870098L, -2109314107112157188L));
         case 22:
            return this.choose(NativeBridge.text(-6895485396378416289L, -7699010838409250015L), NativeBridge.text(6294698554947186792L, -6399663701871795778L), NativeBridge.text(-848470241497285623L, 9176543614835136323L));
         case 23:
            return this.choose(NativeBridge.text(-1365148036208157994L, -4590119730800413749L), NativeBridge.text(-7199428841691656729L, -7700112980247555462L), NativeBridge.text(188914359095342632L, 6557451545127377947L));
         case 24:
            return this.choose(NativeBridge.text(4719416985712026927L, -1993309213813364628L), NativeBridge.text(-22153813128789207L, -2825905678354433128L), NativeBridge.text(4217459463725218899L, -6993448640100479575L));
         case 25:
            return this.choose(NativeBridge.text(8887863545824503266L, -2047376898818661264L), NativeBridge.text(3070972162646847327L, 8263822433119874962L), NativeBridge.text(-4695463352817345554L, -8166948868696031698L));
         case 26:
            return this.choose(NativeBridge.text(5876561455439426750L, 6990962176163700187L), NativeBridge.text(-4167697459921363226L, -5370479756473926488L), NativeBridge.text(-1075337881626150084L, 5846101208051234130L));
         case 27:
            return this.choose(NativeBridge.text(3766453578294868200L, 3016281767868888634L), NativeBridge.text(-761723721056444553L, 4914394949333272166L), NativeBridge.text(5137265752231586675L, 4542564077183766467L));
         case 28:
            return this.choose(NativeBridge.text(-2267969920303295394L, 8690840770577412044L), NativeBridge.text(3877651409266132881L, -3554663136633341787L), NativeBridge.text(4229289267615435501L, -4315955232768978513L));
         case 29:
            return this.choose(NativeBridge.text(-3077124089535619939L, 4424607690135150986L), NativeBridge.text(3120937110436743726L, 6403713834785878715L), NativeBridge.text(-3639307566586214048L, 5950046176198020068L));
         case 30:
            return this.choose(NativeBridge.text(-7549171890386324659L, 5026784182868101799L), NativeBridge.text(1077295780662107133L, -8153069460809831687L), NativeBridge.text(-5378711660592224752L, -9088729738267058693L));
         case 31:
            return this.choose(NativeBridge.text(-3487766799035577923L, 4950982706418105950L), NativeBridge.text(-566078074067327164L, 6035565517802743125L), NativeBridge.text(-2319962080209496558L, 791196669922325268L));
         case 32:
            return this.choose(NativeBridge.text(441029445108087930L, 4480224874533960628L), NativeBridge.text(2566863940283537867L, 2065232404066506954L), NativeBridge.text(7135779075455391694L, 5230996217261755695L));
         case 33:
            return this.choose(NativeBridge.text(3186016005890139381L, -6609485696263763594L), NativeBridge.text(7218013978906553025L, -6287431137036595304L), NativeBridge.text(2495902971270072246L, -1641486852880747548L));
         case 34:
            return this.choose(NativeBridge.text(-8613510597982134575L, 448094014903258492L), NativeBridge.text(-8669484585909234190L, 3891421047072483457L), NativeBridge.text(1964973713760904930L, -3671031402437556632L));
         case 35:
            return this.choose(NativeBridge.text(840665251645895157L, 3630971124347577543L), NativeBridge.text(7009932640579874096L, 5670062272577541466L), NativeBridge.text(-7664070036672060114L, 9198908476522242980L));
         case 36:
            return this.choose(NativeBridge.text(-4555725544054359098L, 6671066305185325121L), NativeBridge.text(7936639591611710631L, -118778169457234413L), NativeBridge.text(7050103006736214684L, 8355231049447427272L));
         case 37:
            return this.choose(NativeBridge.text(-9135764215577903429L, 4438081547939660918L), NativeBridge.text(1157892889632556718L, 230307293391535555L), NativeBridge.text(-566366373424893496L, 5164041862848569779L));
         case 38:
            return this.choose(NativeBridge.text(5733303629694040222L, 8887872548773023172L), NativeBridge.text(-7108469326009957861L, -4056751272501068362L), NativeBridge.text(-6325073678050493241L, -4771593250983197225L));
         case 39:
            return this.choose(NativeBridge.text(-5951650897153403734L, -4998593645495046683L), NativeBridge.text(8866057910679267346L, 8384127851718114511L), NativeBridge.text(4631067870587902396L, 4856683357883134403L));
         case 40:
            return this.choose(NativeBridge.text(-2685958258423582321L, 5393711384495750576L), NativeBridge.text(5955073338213516553L, -2700904900777012667L), NativeBridge.text(-2387924965978048170L, 6217110438522793868L));
         case 41:
            return this.choose(NativeBridge.text(-2900242488740765738L, -3590696646007032029L), NativeBridge.text(-6595632693422976557L, -663545186272787394L), NativeBridge.text(4960618849120737458L, -7778057600689321011L));
         case 42:
            return this.choose(NativeBridge.text(5886518904065997664L, 5569138215665570763L), NativeBridge.text(-3624903296844953626L, 418481588735888420L), NativeBridge.text(4442079362625707569L, -9109050693297426112L));
         default:
            // The default branch reads the enum's key field instead of raising an error.
            String key = type.key;
            // A null key fails here with a NullPointerException-style error rather than being
            // returned as null.
            Intrinsics.checkNotNullExpressionValue(key, NativeBridge.text(6476567852593035215L, -7852600925135785994L));
            return key;
      }
   }

   /**
    * Only two rule modes are mapped; any other ordinal takes the noBranchMatched path.
    */
   public final String modeLabel(FilterConfig.RuleMode mode) {
      Intrinsics.checkNotNullParameter(mode, NativeBridge.text(355169298639709818L, -5812925071100268315L));
      // Uses the third mapping table.
      switch (WhenMappings.$EnumSwitchMapping$2[mode.ordinal()]) {
         case 1:
            return this.choose(NativeBridge.text(5974245577001132850L, 1685861527446950685L), NativeBridge.text(-1878751290559424101L, 2599919163688994660L), NativeBridge.text(3287055929031320878L, 8290172783819274555L));
         case 2:
            return this.choose(NativeBridge.text(3686199209940067904L, -413136383766140920L), NativeBridge.text(1440422341140767109L, -2183995372903820772L), NativeBridge.text(-4660458473707191433L, 8280842930876492015L));
         default:
            // If noBranchMatched returns normally, the caller receives null.
            WhenErrors.noBranchMatched();
            return null;
      }
   }

   /**
    * Six rule targets are mapped, each to a three-way locale-dependent label.
    */
   public final String targetLabel(FilterConfig.RuleTarget target) {
      Intrinsics.checkNotNullParameter(target, NativeBridge.text(-2596572276291633832L, 4601630070063366449L));
      // Uses the fourth mapping table.
      switch (WhenMappings.$EnumSwitchMapping$3[target.ordinal()]) {
         case 1:
            return this.choose(NativeBridge.text(-8771550475716519761L, -7021275828728031666L), NativeBridge.text(3252850520657169202L, 4144916489033009907L), NativeBridge.text(-6913313712324269916L, 7302893522069375503L));
         case 2:
            return this.choose(NativeBridge.text(2531316565630699795L, -5629528887382402476L), NativeBridge.text(-5621186279353317863L, 213810596233241418L), NativeBridge.text(-1044302454352939743L, 653749584193187113L));
         case 3:
            return this.choose(NativeBridge.text(2598482813941294213L, 5749795885367139557L), NativeBridge.text(-5050171632327781249L, -1282066740251701192L), NativeBridge.text(4716906801622778044L, -6868160716002000399L));
         case 4:
            return this.choose(NativeBridge.text(-6012237483331027282L, 333115869570551323L), NativeBridge.text(2659340788387380647L, -895085831624327078L), NativeBridge.text(-1921760531850869922L, -8503283785168005319L));
         case 5:
            return this.choose(NativeBridge.text(-5174837834617219896L, -909820322289300917L), NativeBridge.text(5599440801582368034L, 9123554750169372361L), NativeBridge.text(-8851659166839807052L, -245086464605076729L));
         case 6:
            return this.choose(NativeBridge.text(8069287516708904189L, 4735006153401999193L), NativeBridge.text(-2889821479863845832L, 135349549398944031L), NativeBridge.text(-711959212604021443L, 5969871128183781918L));
         default:
            // As in the other methods, an unmapped target reaches noBranchMatched, then null.
            WhenErrors.noBranchMatched();
            return null;
      }
   }

   /**
    * Switches on the raw ordinal with nested ifs instead of a mapping table, so moving Level
    * constants changes which label each severity gets.
    */
   public final String severityLabel(Level severity) {
      NativeBridge.text(8756518757439523192L, -4149828253494406350L);
      // A null severity fails here, since no null check precedes this call.
      int ordinal = severity.ordinal();
      // Ordinal 0 goes to the last return below, 1 to the else branch, 2 and 3 to the inner
      // returns. Ordinal 4 or higher reaches noBranchMatched.
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               if (ordinal != 3) {
                  WhenErrors.noBranchMatched();
                  return null;
               }

               // Ordinal 3.
               return this.choose(NativeBridge.text(2814314720739746771L, 3816442309659407574L), NativeBridge.text(-8570780501529762030L, 1286984095649242348L), NativeBridge.text(408735935299307420L, -2038443953453103216L));
            }

            // Ordinal 2.
            return this.choose(NativeBridge.text(-723123875229970713L, 422391140701676366L), NativeBridge.text(344998973706520483L, 1436609199222784570L), NativeBridge.text(2375688938712907726L, -1294880847878449763L));
         } else {
            // Ordinal 1.
            return this.choose(NativeBridge.text(5689643677094404559L, -4334810982131693381L), NativeBridge.text(8713358286236295126L, -9064396605947927518L), NativeBridge.text(7827698064215372934L, -4228459543751524590L));
         }
      } else {
         // Ordinal 0.
         return this.choose(NativeBridge.text(-7314600454855509337L, 2041828490274599545L), NativeBridge.text(-8860967615701269075L, 3925669324530473891L), NativeBridge.text(4876406131317259011L, 2961949981057254749L));
      }
   }
}
