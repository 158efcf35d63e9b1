package com.dravolix.AsyncTasks;

import java.util.HashMap;

/**
 * Holds hard-coded, numbered category titles keyed by language id. The lookup method is private
 * and static, so the table is reached only from inside this class and needs no instance.
 */
public class PutData {

    /**
     * Builds the numbered category titles for the given language id.
     * Only language id 1 has entries; any other id yields an empty map.
     */
    private static HashMap<Integer, String> msGetForeignCategories(int lang) {

        // A new map is built on every call, so a caller that edits the result cannot change what
        // later calls return. The trade-off is that all 150 titles are inserted again each time.
        // With the default capacity of 16 and load factor 0.75, the table grows 16 to 32 to 64 to
        // 128 to 256 while filling, because the thresholds of 12, 24, 48 and 96 are all passed
        // before entry 150.
        HashMap<Integer, String> aStepandGuide = new HashMap<>();
        // There is no default branch. An unlisted id skips every put and returns the map empty
        // rather than throwing, so callers must check for an empty result or a null from get.
        switch (lang) {
            case 1:
                // Keys are one-based and contiguous from 1 to 150 with no gaps, giving a size of
                // 150 for language 1. A caller can loop from 1 to size() and get a title for every
                // key, while get(0) or get(151) returns null. The values are right-to-left Urdu
                // text and are shown exactly as stored.
                aStepandGuide.put(1, "حضرت علی ؑ کی جائے ولادت");
                aStepandGuide.put(2, "حضرت علی ؑ کی ولادت خانہ کعبہ میں کیسے ہوئی");
                aStepandGuide.put(3, "حضرت علی ؑ کا نسب");
                aStepandGuide.put(4, "حضرت علی ؑ کی کنیت اور القاب");
                aStepandGuide.put(5, "حضرت علی ؑ کے نام");
                aStepandGuide.put(6, "حضرت علی ؑ خدا کے مُخلص پرستش کرنے والوں کی نسل سے");
                aStepandGuide.put(7, "پیغمبرﷺ کا حضرت علی ؑ کی والدہ کا احترام کرنا");
                aStepandGuide.put(8, "حضرت علی ؑ مسلمِ اول");
                aStepandGuide.put(9, "حضرت علی ؑ مومنِ اول");
                aStepandGuide.put(10, "حضرت علی ؑ اور رسول ﷲﷺ کا تربیتی مکتب");
                aStepandGuide.put(11, "حضرت علی ؑ کی پہچان کی ضرورت");
                aStepandGuide.put(12, "حضرت علی ؑ کے چہرے پر نگاہ کرنا عبادت");
                aStepandGuide.put(13, "حضرت علی ؑ کا ذکر عبادت");
                aStepandGuide.put(14, "حضرت علی ؑ کے ذکر سے مجالس کو رونق بخشنا");
                aStepandGuide.put(15, "حضرت علی ؑ کے فضائل کو پھیلانا");
                aStepandGuide.put(16, "اگر لوگوں کا ایک گروہ آپ کے بارے میں ایسا نہ کہتا۔۔۔");
                aStepandGuide.put(17, "اگر تم نہ ہوتے تو منافقین کی پہچان نہ ہوتی");
                aStepandGuide.put(18, "حضرت علی ؑ کی حکمت");
                aStepandGuide.put(19, "حضرت علی ؑ خدا کی ناطق کتاب");
                aStepandGuide.put(20, "کتاب کا علم حضرت علی ؑ کے ساتھ");
                aStepandGuide.put(21, "حضرت علی ؑ علمِ پیغمبرﷺ کا دروازہ");
                aStepandGuide.put(22, "پیغمبرﷺ نے ہزار باب علم علی ؑ کو تعلیم دی");
                aStepandGuide.put(23, "حضرت علی ؑ پیغمبرﷺ کے شہرِ علم کا دروازہ");
                aStepandGuide.put(24, "حضرت علی ؑ رسول خداﷺ کے علم کے خزانے کا دروازہ");
                aStepandGuide.put(25, "حضرت علی ؑ رسول خداﷺ کے فقہ کے شہر کا دروازہ");
                aStepandGuide.put(26, "حضرت علی ؑ مدینتہ الحکمت کا دروازہ");
                // The single quotes around this title are ASCII characters inside the string, so
                // they appear in the displayed text. The same holds for every other quoted title
                // in this table.
                aStepandGuide.put(27, "'اس سے پہلے کہ میں آپ کے درمیان سے چلا جاؤں مجھ سے پوچھیں'");
                aStepandGuide.put(28, "'اگر سارے پردے ہٹ جائیں تو میرے یقین میں اضافہ نہیں ہوگا'");
                aStepandGuide.put(29, "بغیر الف کے حضرت علی ؑ کا خطبہ");
                aStepandGuide.put(30, "بغیر نقطہ کے حضرت علی ؑ کا خطبہ");
                aStepandGuide.put(31, "حضرت علی ؑ تمہارے درمیان بہترین حاکم ہیں");
                aStepandGuide.put(32, "علی ؑ کی استقامت");
                aStepandGuide.put(33, "ایک ہی جُرم پے پانچ بندوں پر مختلف سزائوں کا مقدمہ");
                aStepandGuide.put(34, "دو عورتیں اور بیٹا، بیٹی کا مقدمہ");
                aStepandGuide.put(35, "دو عورتوں کا ایک بچے پر تنازعہ");
                aStepandGuide.put(36, "دو دھوکہ بازوں کا مقدمہ");
                aStepandGuide.put(37, "حضرت علی ؑ کی عبادت");
                aStepandGuide.put(38, "حضرت علی ؑ پہلے نمازی");
                aStepandGuide.put(39, "حضرت علی ؑ کا وضو اور نماز");
                aStepandGuide.put(40, "حضرت علی ؑ کی نگاہ میں نماز کی اہمیت");
                aStepandGuide.put(41, "حضرت علی ؑ اور نمازِ جماعت");
                aStepandGuide.put(42, "حضرت علی ؑ روزانہ ہزار رکعت نماز پڑھتے تھے");
                aStepandGuide.put(43, "حضرت علی ؑ کی دعا اور مناجات");
                aStepandGuide.put(44, "حضرت علی ؑ کا اخلاص");
                aStepandGuide.put(45, "حضرت علی ؑ کا خضوع و خشوع");
                aStepandGuide.put(46, "حضرت علی ؑ کا توکلِ ﷲ میں اخلاص");
                aStepandGuide.put(47, "حضرت علی ؑ عمدہ خصلت والے");
                aStepandGuide.put(48, "حضرت علی ؑ کی عاجزی اور انکساری");
                aStepandGuide.put(49, "حضرت علی ؑ کا تحمل");
                aStepandGuide.put(50, "حضرت علی ؑ کا صبر");
                aStepandGuide.put(51, "حضرت علی ؑ کا زُھد");
                aStepandGuide.put(52, "دنیا حضرت علی ؑ کی نگاہ میں");
                aStepandGuide.put(53, "حضرت علی ؑ اپنی تلوار فروخت کرتے ہیں");
                aStepandGuide.put(54, "حضرت علی ؑ کی قناعت");
                aStepandGuide.put(55, "حضرت علی ؑ کی غذا");
                aStepandGuide.put(56, "حضرت علی ؑ کی عدالت");
                aStepandGuide.put(57, "حضرت علی ؑ اور مسلمانوں کا بیت المال");
                aStepandGuide.put(58, "حضرت علی ؑ کے ایثار اور سخاوت کی چند مثالیں");
                aStepandGuide.put(59, "حضرت علی ؑ اور بیوہ عورتوں کی دیکھ بھال");
                aStepandGuide.put(60, "حضرت علی ؑ اور یتیموں کی سرپرستی");
                aStepandGuide.put(61, "حضرت علی ؑ اور غلاموں کو آزار کرنا");
                aStepandGuide.put(62, "حضرت علی ؑ اپنے گورنروں کی بازپرسی کرتے ");
                aStepandGuide.put(63, "حضرت علی ؑ اور غریب - علی ؑ کی مالک الأشتر کو نصیحت");
                aStepandGuide.put(64, "حضرت علی ؑ کی درخت لگانے کی نصیحت");
                aStepandGuide.put(65, "حضرت علی ؑ کی سخاورت اور رحم دلی");
                aStepandGuide.put(66, "حضرت علی ؑ نے انگوٹھی زکوٰۃ میں دی");
                aStepandGuide.put(67, "حضرت علی ؑ کے فضائل قرآن کی نگاہ میں");
                aStepandGuide.put(68, "احادیث میں حضرت علی ؑ کا مقام اور منزلت");
                aStepandGuide.put(69, "حضرت علی ؑ پر خدا ،پیغمبرﷺ اور فرشتوں کا فخر کرنا");
                aStepandGuide.put(70, "حضرت علی ؑ کا رسول خداﷺ کے دوش پر سوار ہو کر بتوں کو توڑنا");
                aStepandGuide.put(71, "حضرت علی ؑ کا پیغمبرﷺ کے بِستر پر سونا");
                aStepandGuide.put(72, "حضرت علی ؑ اور شبِ معراج");
                aStepandGuide.put(73, "حضرت علی ؑ اور شبِ جنگِ بدر");
                aStepandGuide.put(74, "خدا کا حضرت علی ؑ سے راز بیان کرنا");
                aStepandGuide.put(75, "حضرت علی ؑ کا پیغمبرﷺ سے سرگوشی کرنا");
                aStepandGuide.put(76, "مباہلہ میں حضرت علی ؑ کا مقام (نجران کے عیسائی سے مقابلہ)۔");
                aStepandGuide.put(77, "حضرت علی ؑ اور سورج کے واپس لوٹ آنے کی حدیث");
                aStepandGuide.put(78, "سورج کا حضرت علی ؑ کو سلام کرنا");
                aStepandGuide.put(79, "حدیثِ بچھونا");
                aStepandGuide.put(80, "حضرت علی ؑ کے در کے سوا باقی دروازے بند کرنا");
                aStepandGuide.put(81, "حضرت علی سورۂ اخلاص کی مثل");
                aStepandGuide.put(82, "حضرت علی ؑ نبا العظیم");
                aStepandGuide.put(83, "حضر ت علی ؑ کشتی نوح ؑ کی مانند");
                aStepandGuide.put(84, "حضرت علی ؑ نجات کی کشتی");
                aStepandGuide.put(85, "حضرت علی ؑ خدا کا دروازہ");
                aStepandGuide.put(86, "حضرت علی ؑ دین کا دروازہ");
                aStepandGuide.put(87, "حضرت علی ؑ ہدایت کا دروازہ");
                aStepandGuide.put(88, "حضرت علی ؑ امن اور ایمان کا دروازہ");
                aStepandGuide.put(89, "حضرت علی ؑ خدا کی مضبوط رسّی");
                aStepandGuide.put(90, "حضرت علی ؑ قابل اعتماد سہارا");
                aStepandGuide.put(91, "حضرت علی ؑ سیدھا راستہ");
                aStepandGuide.put(92, "حضرت علی ؑ بہترین انسان");
                aStepandGuide.put(93, "علی ؑ سے کیا چاہتے ہو؟ علی ؑ مجھ سے ہیں");
                aStepandGuide.put(94, "علی ؑ میرے بھائی ہیں");
                aStepandGuide.put(95, "علی ؑ میرے دوست ہیں");
                aStepandGuide.put(96, "حدیث الطَیر المَشْوِیّ");
                aStepandGuide.put(97, "حضرت علی ؑ کا مقام پیغمبرﷺ کی نظر میں");
                aStepandGuide.put(98, "حضرت علی ؑ میں قائدانہ اوصاف");
                aStepandGuide.put(99, "أُو۟لِى ٱلْأَمْرِ کون ہیں؟");
                aStepandGuide.put(100, "حضرت علی ؑ کے حق میں پیغمبرﷺ کی دعا");
                aStepandGuide.put(101, "حضرت علی ؑ اس امت کے صدیق اکبر اور فاروق اعظم");
                aStepandGuide.put(102, "علی ؑ حق کے ساتھ اور حق علی ؑ کے ساتھ");
                aStepandGuide.put(103, "علی ؑ قرآن کے ساتھ اور قرآن علی ؑ کے ساتھ");
                aStepandGuide.put(104, "'میں آپ کے درمیان دو جانشین چھوڑے جا رہا ہوں خدا کی کتاب اور علی'");
                aStepandGuide.put(105, "حضرت علی ؑ کے لئے آسمان سے پانی نازل ہونا");
                aStepandGuide.put(106, "حضرت علی ؑ بی بی فاطمہ ؑ کے کفو ہیں");
                aStepandGuide.put(107, "حضرت علی ؑ اور جنت");
                aStepandGuide.put(108, "حضرت علی ؑ بہشت اور دوزخ کو تقسیم کرنے والے");
                aStepandGuide.put(109, "حضرت علی ؑ مثالِ کعبہ");
                aStepandGuide.put(110, "'میں اور علی اس امت کے دو باپ ہیں'");
                aStepandGuide.put(111, "حضرت علی ؑ کی خاصیتیں");
                aStepandGuide.put(112, "پیغمبرﷺ کی تجہیز میں علی ؑ کی ذمہ داری");
                aStepandGuide.put(113, "حضرت علی ؑ پیغمبرﷺ کے علمدار");
                aStepandGuide.put(114, "حضرت علی ؑ اور حدیثِ علَم");
                aStepandGuide.put(115, "جنگ میں حضرت علی ؑ کی شجاعت اور افتخار آمیز کلمات");
                aStepandGuide.put(116, "حضرت علی ؑ اور فتح خیبر");
                aStepandGuide.put(117, "حضرت علی ؑ کے زخم اور ان پر پیغمبرﷺ کا غمگین ہونا");
                aStepandGuide.put(118, "حضرت علی ؑ اور حدیثِ غدِیر");
                aStepandGuide.put(119, "عیدِ غدیر سب سے بڑی عید ہے");
                aStepandGuide.put(120, "عید غدِیر کے دن روزہ رکھنا اور انفاق کرنا");
                aStepandGuide.put(121, "غدِیر کا خطبہ");
                aStepandGuide.put(122, "حضرت علی ؑ کی امامت");
                aStepandGuide.put(123, "حضرت علی ؑ کی عصمت");
                aStepandGuide.put(124, "حضرت علی ؑ کی اطاعت");
                aStepandGuide.put(125, "حضرت علی ؑ امیر المونین ہیں");
                aStepandGuide.put(126, "حضرت علی ؑ کی ولایت");
                aStepandGuide.put(127, "'حضرت علی ؑ کی ولایت میرا مضبوط قلعہ ہے'");
                aStepandGuide.put(128, "پیغمبرﷺ کا علی ؑ کی خلافت کو واضح کرنا");
                aStepandGuide.put(129, "حضرت علی ؑ سب اوصیاء سے افضل ہیں");
                aStepandGuide.put(130, "حضرت علی ؑ اور حدیثِ منزلت");
                aStepandGuide.put(131, "حضرت علی ؑ سے مخالفت");
                aStepandGuide.put(132, "حضرت علی ؑ پر سبقت");
                aStepandGuide.put(133, "حضرت علی ؑ سے محبت");
                aStepandGuide.put(134, "حضرت علی ؑ سے محبت کے نتائج");
                aStepandGuide.put(135, "حضرت علی ؑ سے محبت کی برکتیں");
                aStepandGuide.put(136, "'اگر لوگ علی ؑ سے دوستی کے لئے جمع ہو جاتے'");
                aStepandGuide.put(137, "حضرت علی ؑ سے دوستی عبادت ہے");
                // The parentheses and the digit inside them are part of the title and are
                // displayed as written.
                aStepandGuide.put(138, "حضرت علی ؑ کے مُحبِین کے لئے سات(٧) خصلتیں");
                aStepandGuide.put(139, "حضرت علی ؑ کی محبت مومن کا صحیفہ");
                aStepandGuide.put(140, "حضرت علی ؑ کی محبت دوزخ سے بجات کا سبب");
                aStepandGuide.put(141, "علیؑ سے محبت ایسی ہے جیسے۔۔۔");
                aStepandGuide.put(142, "حضرت علی ؑ کی محبت کے ذریعے اپنی اولاد کا امتحان لیں");
                aStepandGuide.put(143, "'تم سے جنگ مجھ سے جنگ ہے'");
                aStepandGuide.put(144, "حضرت علی ؑ کے بارے میں غلو کرنے والوں کی مذمت");
                aStepandGuide.put(145, "حضرت علی ؑ اور ان کے پیروکار");
                aStepandGuide.put(146, "شیعوں کی چند صفات");
                aStepandGuide.put(147, "حضرت علی ؑ سے نفرت اور اس کے نتائج");
                aStepandGuide.put(148, "حضرت علی ؑ کی مظلومیت");
                aStepandGuide.put(149, "حضرت علی ؑ کی وصیت");
                aStepandGuide.put(150, "حضرت علی ؑ کی شہادت");
                // This is the last case, so the break changes nothing today. If a case is added
                // below it without keeping this break, language 1 would fall through and also run
                // that case's puts.
                break;
        }
        // HashMap does not define an iteration order. Code that lists the titles in number order
        // should look them up by key from 1 upward instead of iterating entrySet or values.
        return aStepandGuide;
    }

}
